package clubs.zerotwo.com.miclubapp.fontedViews.style;

/**
 * The white variant of the app's style.
 */
public class ClubStyleWhite extends ClubStyle {
}
