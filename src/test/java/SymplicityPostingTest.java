import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import form.SymplicityConstants;
import form.SymplicityPoster;

import java.nio.file.Path;

import navigation.Browser;

import org.junit.ClassRule;
import org.junit.Test;
import org.openqa.selenium.WebDriver;

/** Symplicity postings through the program's start, against the stand-in board, in chromium. */
public class SymplicityPostingTest {
    @ClassRule
    public static final BoardsStandIn board = new BoardsStandIn();

    private static String csv(String school, String loginPath, String password) {
        // The login URL and the posting URL share this origin, so the session cookie set at login
        // is also sent when the posting form is loaded.
        String site = "http://" + school + ".localhost:" + board.port;
        return "type,Symplicity\nusername,alice\npassword," + password + "\nloginUrl," + site + loginPath
                + "\nschoolName," + school + "\npostingUrl," + site + "/employers/?mode=form&s=jobs"
                + "\nmajorIDs,hp_key1_0180 hp_key1_0181;hp_key1_0020 hp_key1_0022\n";
    }

    @Test
    public void postsOnTheGenericPath() throws Exception {
        BoardsStandIn.runProgram(csv("acme-csm", "/employers/", "secret"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains(" at acme-csm.localhost"));
        assertTrue(posting, posting.contains("dnf_class_values_job__job_desc_: " + BoardsStandIn.DESCRIPTION));
        assertTrue(posting, posting.contains("dnf_class_values_job__contact_info_: jobs@acme.example"));
        assertTrue(posting, posting.contains("dnf_class_values_job__location__dynamicadd1__city_: San Francisco"));
        // The two menu paths from csv give these two majors, joined with "; " in the order they
        // were picked.
        assertTrue(posting, posting.contains("dnf_class_values_job__major___: Computer Science; Electrical Engineering"));
    }

    @Test
    public void postsToASchoolWithItsOwnClassThroughThePidHomePage() throws Exception {
        // No posting URL is needed: the login path holds "pid", so the home URL leads to the form.
        // A leaf before a nested path: the menu then reopens lower on the page.
        BoardsStandIn.runProgram(csv("stanford-csm", "/pid7/employers/", "secret").replaceAll("postingUrl.*\n", "")
                .replaceAll("majorIDs.*", "majorIDs,hp_key1_0010;hp_key1_0180 hp_key1_0183"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains(" at stanford-csm.localhost"));
        assertTrue(posting, posting.contains("dnf_class_values_job__qualifications_: Java and SQL"));
        // stanford-csm gets no fixed row, so every location row is added and keyed dynamicadd0,
        // dynamicadd1 and so on; Dallas under dynamicadd4 is the fifth row added.
        assertTrue(posting, posting.contains("dnf_class_values_job__location__dynamicadd4__city_: Dallas"));
        // The majors path rewritten above picks the leaf Business (0010) first, then Statistics
        // (0183) under Sciences.
        assertTrue(posting, posting.contains("dnf_class_values_job__major___: Business; Statistics"));
    }

    @Test
    public void umichiganPostsWithItsPostingAndExpirationDates() throws Exception {
        BoardsStandIn.runProgram(csv("engineering-umich-csm", "/employers/", "secret"), 0);

        String posting = board.newPosting();
        // The trailing "\n" makes each date match the whole value rather than just a prefix of it.
        assertTrue(posting, posting.contains("dnf_class_values_job__job_start_: " + SymplicityConstants.CURRENT_DATE + "\n"));
        assertTrue(posting, posting.contains("dnf_class_values_job__job_end_: " + SymplicityConstants.FUTURE_DATE + "\n"));
    }

    @Test
    public void usfcaPicksFromTheMajorsMenuItOpensWhenAScreenMajorsMenuIsOffered() throws Exception {
        BoardsStandIn.runProgram(csv("usfca-csm", "/employers/", "secret"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains("dnf_class_values_job__major___: Computer Science; Electrical Engineering"));
    }

    @Test
    public void aDescriptionOutsideAsciiKeepsItsLetters() throws Exception {
        // runProgram starts the program in the C locale, whose charset is ASCII, so this checks
        // that é and ü still reach the board unchanged.
        BoardsStandIn.runProgram(BoardsStandIn.folder(csv("acme-csm", "/employers/", "secret"),
                "Caf\u00e9 f\u00fcr Sch\u00fcler\n", "Apply online\n"), 0);

        String posting = board.newPosting();
        assertTrue(posting, posting.contains("dnf_class_values_job__job_desc_: Caf\u00e9 f\u00fcr Sch\u00fcler"));
    }

    @Test
    public void aWrongPasswordEndsInTheErrorLog() throws Exception {
        // stanford-csm has an entry for the wrong password as well: the program must log the
        // failure against the login URL and exit with 1.
        Path folder = BoardsStandIn.runProgram(csv("stanford-csm", "/employers/", "wrong"), 1);

        String errorLog = BoardsStandIn.errorLog(folder);
        assertTrue(errorLog, errorLog.matches(
                "(?s).*, stanford-csm, Login failed at http://stanford-csm.localhost:\\d+/employers/\n"));
    }

    @Test
    public void aFormWithoutItsDescriptionIsRefused() throws Exception {
        // An empty description.txt leaves the required description blank, so the form is refused,
        // the run exits with 1, and no posting is printed.
        Path folder = BoardsStandIn.runProgram(
                BoardsStandIn.folder(csv("gatech-csm", "/employers/", "secret"), "", "Apply online\n"), 1);

        assertTrue(BoardsStandIn.errorLog(folder).contains(", gatech-csm, Missing required fields on: http://gatech-csm"));
        assertEquals("", board.newPosting());
    }

    @Test
    public void savesADraft() throws Exception {
        WebDriver driver = Main.createDriver();
        try {
            SymplicityPoster poster = (SymplicityPoster) BoardsStandIn.form(csv("tamu-csm", "/employers/", "secret"),
                    new Browser(driver));
            poster.login();
            poster.navigateToPostingPage();
            poster.fillInPostingInformation();
            poster.saveAsDraft();
        } finally {
            driver.quit();
        }

        String posting = board.newPosting();
        assertTrue(posting, posting.contains(" DRAFT at tamu-csm.localhost"));
        // The howToApply.txt text goes into the contact_blurb field.
        assertTrue(posting, posting.contains("dnf_class_values_job__contact_blurb_: Apply online"));
    }
}
