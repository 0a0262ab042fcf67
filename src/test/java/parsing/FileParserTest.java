/*
 * Checks that FileParser turns a CSV and four text readers into the right form for each board, by
 * comparing with forms built by hand through their equals. The Browser wraps no driver, because
 * parsing only builds forms and never opens a page.
 */
package parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import form.Experience;
import form.JobPostingInfo;
import form.LoginCredentials;
import form.SymplicityPoster;

import java.io.BufferedReader;
import java.io.StringReader;

import navigation.Browser;

import org.junit.Test;

public class FileParserTest {
    /**
     * The parser ends each line it reads with the platform line separator, so the expected texts
     * are built with it rather than with "\n".
     */
    private static final String SEPARATOR = System.getProperty("line.separator");
    private final Browser browser = new Browser(null);

    private static BufferedReader reader(String text) {
        return new BufferedReader(new StringReader(text));
    }

    private FileParser parser(String csv) {
        // The second description line has leading and trailing spaces. In the expected forms those
        // spaces are gone, so each line is trimmed before it is joined.
        return new FileParser(reader(csv), reader("Build things.\n  Ship them.  "), reader("Java"),
                reader("Apply online"), reader("jobs@acme.example"), browser);
    }

    @Test
    public void symplicityCsvGivesThePosterWithItsMajorPaths() {
        String csv = "type,Symplicity\nusername,alice\npassword,secret\n"
                + "loginUrl,http://acme-csm.localhost/employers/\nschoolName,Acme\n"
                + "postingUrl,http://acme-csm.localhost/jobs\nmajorIDs,hp_key1_0180 hp_key1_0181;hp_key1_0210\n";
        SymplicityPoster expected = new SymplicityPoster(browser,
                new LoginCredentials("alice", "secret", "http://acme-csm.localhost/employers/", "Acme"),
                new JobPostingInfo("http://acme-csm.localhost/jobs", "Build things." + SEPARATOR + "Ship them." + SEPARATOR,
                        "Java" + SEPARATOR, "Apply online" + SEPARATOR, "jobs@acme.example" + SEPARATOR),
                new String[] {"hp_key1_0180", "hp_key1_0181"}, new String[] {"hp_key1_0210"});

        assertEquals(expected, parser(csv).doParseOfCSV());
    }

    @Test
    public void experienceCsvGivesTheFormWithItsMajors() {
        String csv = "type,Experience\nusername,alice\npassword,secret\n"
                + "loginUrl,http://experience.localhost/login\nschoolName,Duke University\n"
                + "majorIDs,Computer Science;Mathematics\n";
        Experience expected = new Experience(browser,
                new LoginCredentials("alice", "secret", "http://experience.localhost/login", "Duke University"),
                new JobPostingInfo("", "Build things.\nShip them.\n", "Java" + SEPARATOR, "Apply online" + SEPARATOR,
                        "jobs@acme.example" + SEPARATOR),
                "Computer Science", "Mathematics");

        assertEquals(expected, parser(csv).doParseOfCSV());
    }

    @Test
    public void credentialsOfAnotherAccountMakeAnotherForm() {
        // %s is replaced with the username, so the two CSVs differ only in their account.
        String csv = "type,Experience\nusername,%s\npassword,secret\nloginUrl,http://experience.localhost/login\n"
                + "schoolName,Duke University\nmajorIDs,all\n";

        assertNotEquals(parser(String.format(csv, "alice")).doParseOfCSV(),
                parser(String.format(csv, "bob")).doParseOfCSV());
    }

    @Test
    public void anUnknownBoardGivesNoForm() {
        // A type the parser does not know gives null rather than a form or an exception.
        assertEquals(null, parser("type,Unknown\nusername,alice\n").doParseOfCSV());
    }
}
