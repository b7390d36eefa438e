/*
 * Holds FAQ screen settings that Jackson fills from JSON, skipping unknown keys, and turns two
 * text flags into booleans.
 */
package clubs.zerotwo.com.miclubapp.wrappers.faqs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubFaqConfig {

    @JsonProperty("ImagenThumbNoMeGusta")
    public String unlikeThumbailQuestion;

    @JsonProperty("ImagenThumbMeGusta")
    public String likeThumbailQuestion;

    @JsonProperty("MostrarCrearPregunta")
    public String showCreateQuestion;

    @JsonProperty("PermiteFechaPregunta")
    public String showDateQuestion;

    /**
     * True only when the flag text equals "S" in any case, so "s" also passes; null or empty text
     * and any other value give false. The date flag below uses the same rule.
     */
    public boolean isAllowShowCreateQuestion() {
        boolean allow = false;
        if (!TextUtils.isEmpty(showCreateQuestion)) {
            return showCreateQuestion.equalsIgnoreCase("S");
        }
        return allow;
    }

    public boolean isAllowShowDateQuestion() {
        boolean allow = false;
        if (!TextUtils.isEmpty(showDateQuestion)) {
            return showDateQuestion.equalsIgnoreCase("S");
        }
        return allow;
    }

}
