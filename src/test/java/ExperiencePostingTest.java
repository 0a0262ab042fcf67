import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import form.Experience;
import form.ExperienceConstants;
import form.school.experience.ClarkAtlantaSchool;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import navigation.Browser;

import org.junit.ClassRule;
import org.junit.Test;
import org.openqa.selenium.WebDriver;

/** Experience postings through the program's start, against the stand-in board, in chromium. */
public class ExperiencePostingTest {
    @ClassRule
    public static final BoardsStandIn board = new BoardsStandIn();

    private static String csv(String school, String password, String majors) {
        return "type,Experience\nusername,alice\npassword," + password + "\nloginUrl,http://experience.localhost:"
                + board.port + "/login\nschoolName," + school + "\nmajorIDs," + majors + "\n";
    }

    @Test
    public void postsForASchoolWithoutAClass() throws Exception {
        // Exit code 0 means the program got through login, the posting pages and submission
        // without calling the fatal error log.
        BoardsStandIn.runProgram(csv("Acme State University", "secret", "Mathematics"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains(" at Acme State University\n"));
        // The posted description is the description text, then "<br><br>", then the
        // qualifications, then another "<br><br>".
        assertTrue(posting, posting.contains("description: " + BoardsStandIn.DESCRIPTION + "<br><br>Java and SQL<br><br>"));
        assertTrue(posting, posting.contains("locations: Chicago, Illinois, United States; San Francisco, California"));
        assertTrue(posting, posting.contains("additionalInstructions: Apply online"));
        // The application URL must be in the text field belonging to the "At this address" option
        // (value 4152), not in the e-mail option.
        assertTrue(posting, posting.contains("specialInstructions_4152: " + ExperienceConstants.APPLICATION_URL));
    }

    @Test
    public void postsTheDetailsOfASchoolWithAClassAndAllMajors() throws Exception {
        BoardsStandIn.runProgram(csv("Cornell University", "secret", "all"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains(" at Cornell University\n"));
        assertTrue(posting, posting.contains("requiredMajor: Computer Science; Computer Engineering; Information Systems;"
                + " Mathematics; Statistics; Economics\n"));
        assertTrue(posting, posting.contains("requiredDegree: Bachelor's; Master's\n"));
        assertTrue(posting, posting.contains("customField3: 8401\n"));
        assertTrue(posting, posting.contains("customField6: Not Applicable\n"));
    }

    @Test
    public void aWrongPasswordEndsInTheErrorLog() throws Exception {
        // A wrong password must end the run with exit code 1.
        Path folder = BoardsStandIn.runProgram(csv("Duke University", "wrong", "all"), 1);

        // (?s) lets .* run across any earlier lines in the log, and \d+ stands for the port, which
        // changes from run to run; the log line must end in the school name, then "Login failed
        // at" and the login URL.
        assertTrue(BoardsStandIn.errorLog(folder).matches(
                "(?s).*, Duke University, Login failed at http://experience.localhost:\\d+/login\n"));
    }

    @Test
    public void aPageWithoutHowToApplyIsRefused() throws Exception {
        // Without a school class, Save on page one shows the banner; with one, Continue shows input errors.
        Path banner = BoardsStandIn.runProgram(
                BoardsStandIn.folder(csv("Acme State University", "secret", "all"), "Job\n", ""), 1);
        // An empty howToApply.txt leaves additionalInstructions blank, which both paths through
        // the form reject.
        Path inputErrors = BoardsStandIn.runProgram(
                BoardsStandIn.folder(csv("Spelman College", "secret", "all"), "Job\n", ""), 1);

        assertTrue(BoardsStandIn.errorLog(banner).contains(", Acme State University, Missing required fields on: "));
        assertTrue(BoardsStandIn.errorLog(inputErrors).contains(", Spelman College, Missing required fields on: "));
        // Neither refused run printed a posting, so newPosting waits its full 5 s and returns "".
        assertEquals("", board.newPosting());
    }

    @Test
    public void publicHelpersSetSponsorshipExpirationAndCompensationInTheDetails() throws Exception {
        // This test builds its own driver, because it calls the form's steps one by one rather
        // than running Main; the finally block makes sure the browser is quit even if a step
        // throws.
        WebDriver driver = Main.createDriver();
        try {
            Browser browser = new Browser(driver);
            Experience form = (Experience) BoardsStandIn.form(
                    csv("Clark Atlanta University", "secret", "Computer Science"), browser);
            form.login();
            form.navigateToPostingPage();
            form.fillInFirstPageForm();
            // The details are filled through ClarkAtlantaSchool between the first page and the
            // helpers. The helpers then set sponsorship, the expiration date and compensation on
            // the same open details form, before its Save and the final submit.
            new ClarkAtlantaSchool(browser, new String[] {"Computer Science"}).fillInJobDetails();
            form.selectRequireSponsorship();
            form.attemptToChangeExpirationDate();
            form.attemptToEditCompensation();
            form.clickOnJobDetailsPopUpSaveButton();
            form.submitPost();
        } finally {
            driver.quit();
        }

        String posting = board.newPosting();
        // The expected expiration is today plus 7 days, formatted as MM/dd/yy, for example
        // 03/08/24 when run on 03/01/24.
        String inAWeek = new SimpleDateFormat("MM/dd/yy").format(ExperienceConstants.addDays(new Date(), 7));
        assertTrue(posting, posting.contains(" at Clark Atlanta University\n"));
        assertTrue(posting, posting.contains("customField3: 8401\n"));
        assertTrue(posting, posting.contains("customField4: " + inAWeek + "\n"));
        assertTrue(posting, posting.contains("customCompensation: Based on Experience\n"));
    }
}
