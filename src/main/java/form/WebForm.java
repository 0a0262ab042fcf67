/*
 * Contract for a job-posting site: login, navigate, fill, submit, name.
 */
package form;

public interface WebForm {
    void fillInPostingInformation();
    void navigateToPostingPage();
    void login();
    void submitPost();
    String getSchoolName();
}
