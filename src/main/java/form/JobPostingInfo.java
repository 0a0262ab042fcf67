/*
 * Holds the texts of one job posting and never changes after it is built. Every field passes
 * through convertNullToEmptyString, so each getter returns a string and never null. Experience
 * joins the description and qualification text without checking for null, and the other getters
 * feed the form fields.
 */
package form;

public class JobPostingInfo {
    private final String postingUrl;
    private final String descriptionText;
    private final String qualificationText;
    private final String howToApply;
    private final String contactInfoText;

    public String getQualificationText() {
        return qualificationText;
    }

    public JobPostingInfo(String descriptionText, String qualificationText, String howToApply, String contactInfoText) {
        // Delegates with no posting URL, so getPostingUrl returns an empty string.
        this(null, descriptionText, qualificationText, howToApply, contactInfoText );
    }
    public JobPostingInfo(String postingUrl, String descriptionText, String qualificationText, String howToApply, String contactInfoText) {
        this.contactInfoText = convertNullToEmptyString(contactInfoText);
        this.postingUrl = convertNullToEmptyString(postingUrl);
        this.descriptionText = convertNullToEmptyString(descriptionText);
        this.howToApply = convertNullToEmptyString(howToApply);
        this.qualificationText = convertNullToEmptyString(qualificationText);
    }

    private String convertNullToEmptyString(String nullOrString) {
        // Null becomes empty, and any other string, including an empty one, is kept as given.
        return nullOrString != null ? nullOrString : "";
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHowToApply() {
        return howToApply;
    }

    public String getPostingUrl() {
        return postingUrl;
    }

    public String getContactText() {
        return contactInfoText;
    }

    /**
     * contactInfoText is left out here and in hashCode. Two postings that differ only in contact
     * text are therefore equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobPostingInfo that = (JobPostingInfo) o;

        // Fields are never null after construction, so the null branches don't decide the outcome.
        if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null)
            return false;
        if (howToApply != null ? !howToApply.equals(that.howToApply) : that.howToApply != null) return false;
        if (postingUrl != null ? !postingUrl.equals(that.postingUrl) : that.postingUrl != null) return false;
        if (qualificationText != null ? !qualificationText.equals(that.qualificationText) : that.qualificationText != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        // Lists every field, including the contact text that equals ignores.
        return "JobPostingInfo{" +
                "postingUrl='" + postingUrl + '\'' +
                ", descriptionText='" + descriptionText + '\'' +
                ", qualificationText='" + qualificationText + '\'' +
                ", howToApply='" + howToApply + '\'' +
                ", contactText='" + contactInfoText + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects always hash alike.
        int result = postingUrl != null ? postingUrl.hashCode() : 0;
        result = 31 * result + (descriptionText != null ? descriptionText.hashCode() : 0);
        result = 31 * result + (howToApply != null ? howToApply.hashCode() : 0);
        result = 31 * result + (qualificationText != null ? qualificationText.hashCode() : 0);
        return result;
    }
}
