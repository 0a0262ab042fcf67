/*
 * Checks the navigation.Browser rules that every form relies on, in the program's own chromium.
 * One driver from Main.createDriver is shared by all tests: @BeforeClass creates it and
 * @AfterClass quits it. Each test loads its own page through open and reads the resulting DOM
 * state back through script.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import navigation.Browser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.UnexpectedTagNameException;

/** The rules of navigation.Browser that every form rests on, in the program's own chromium. */
public class BrowserTest {
    private static WebDriver driver;
    private static Browser browser;

    @BeforeClass
    public static void startBrowser() {
        driver = Main.createDriver();
        browser = new Browser(driver);
    }

    @AfterClass
    public static void quitBrowser() {
        driver.quit();
    }

    /**
     * URLEncoder turns spaces into '+', which a data URL keeps as a literal plus, so each one is
     * replaced by %20; for example "<input id='city'>" becomes "%3Cinput%20id%3D%27city%27%3E".
     */
    private static void open(String body) {
        browser.goToPage("data:text/html;charset=utf-8," + URLEncoder.encode(body, StandardCharsets.UTF_8).replace("+", "%20"));
    }

    private static Object script(String expression) {
        return ((JavascriptExecutor) driver).executeScript("return " + expression);
    }

    @Test
    public void attemptsSkipWhatIsMissingAndFillWhatIsThere() {
        open("<input id='city' value='old'><select id='state' multiple><option>Illinois</option><option>Texas</option>"
                + "</select><input type='checkbox' id='other'>");

        // Neither call may throw, because no element has the id "nowhere"; the attempt methods
        // skip what is missing.
        browser.attemptToFillInTextBoxByIDIfExistent("nowhere", "x");
        browser.attemptToClick(By.id("nowhere"));
        browser.attemptToFillInTextBoxByIDIfExistent("city", "Chicago");
        browser.attemptToChooseFromMenuIfExistent(By.id("state"), "Illinois", "Ohio", "Texas");
        browser.selectCheckBox(By.id("other"));
        browser.selectCheckBox(By.id("other"));

        assertEquals("Chicago", script("document.getElementById('city').value"));
        assertEquals(2L, script("document.getElementById('state').selectedOptions.length"));
        assertEquals(true, script("document.getElementById('other').checked"));
    }

    @Test
    public void clickOnFirstEligibleOfClicksTheFirstThatExists() {
        open("<button id='second' onclick=\"this.textContent = 'clicked'\">b</button>");

        browser.clickOnFirstEligibleOf("first", "second");

        assertEquals("clicked", script("document.getElementById('second').textContent"));
        try {
            // Neither "first" nor "third" exists on the page, so clickOnFirstEligibleOf has
            // nothing to click and throws.
            browser.clickOnFirstEligibleOf("first", "third");
            fail("nothing could be clicked");
        } catch (RuntimeException expected) {
            assertEquals("Clicking has fallen off the cliff", expected.getMessage());
        }
    }

    @Test
    public void wrongElementsAreNotSkipped() {
        open("<input id='box'><select id='one'><option>only</option></select>"
                + "<div id='hp_key1_0020'>menu</div><div id='hp_key1_0021' style='display: none'>hidden</div>");

        try {
            // The element exists but is an input, not a select, so it fails with
            // UnexpectedTagNameException instead of being skipped like a missing element.
            browser.attemptToChooseFromMenuIfExistent(By.id("box"), "x");
            fail("a text box is no menu");
        } catch (UnexpectedTagNameException expected) {
        }
        try {
            browser.chooseSecondToLastFromMenu(By.id("one"));
            fail("one option has no second to last");
        } catch (RuntimeException expected) {
            assertEquals("Less than two options found", expected.getMessage());
        }
        try {
            browser.navigateSubmenusAndClickLastOption(new String[] {"hp_key1_0020", "hp_key1_0021"});
            fail("a hidden option can't be picked");
        } catch (TimeoutException expected) {
        }
        assertTrue(browser.isExistent(By.id("hp_key1_0021")));
    }
}
