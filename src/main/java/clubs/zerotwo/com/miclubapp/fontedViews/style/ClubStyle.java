package clubs.zerotwo.com.miclubapp.fontedViews.style;

/**
 * The app's visual style, shared through ClubConstants.STYLE_APP.
 */
public class ClubStyle {
}
