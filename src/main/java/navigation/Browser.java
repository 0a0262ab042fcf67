/*
 * Wraps a Selenium WebDriver with page actions for form-filling code: navigation, clicks, hovers,
 * text entry, select menus, checkboxes, frames and explicit waits. The attempt methods share one
 * mutable list of exception classes. Each public attempt method adds the classes it tolerates,
 * then runs an Attempt through attemptTo, which swallows those exact classes and empties the list
 * in a finally block. A tolerated set therefore lasts for one attempt only, and it must be added
 * immediately before the call that uses it.
 */
package navigation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.http.HTTPException;

import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.UnhandledAlertException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.HasInputDevices;
import org.openqa.selenium.interactions.Mouse;
import org.openqa.selenium.interactions.MoveTargetOutOfBoundsException;
import org.openqa.selenium.internal.Locatable;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

import problems.BadLoginException;
import problems.BadURLException;

public class Browser {
    /**
     * Wait limit used by submenu navigation and by the hover-and-wait attempt.
     */
    public static final long TIME_OUT_IN_SECONDS = 2;
    private WebDriver driver;
    /**
     * Exception classes the next attemptTo call will swallow; filled just before each attempt and
     * emptied after it.
     */
    private List<Class<? extends RuntimeException>> whiteListedExceptions = new ArrayList<>();

    public Browser(WebDriver driver) {
        this.driver = driver;
    }

    public String getCurrentUrl() {
        return driver.getCurrentUrl();
    }

    /**
     * Any WebDriverException or HTTPException from loading the page is turned into a
     * BadURLException that carries the URL.
     */
    public void goToPage(String url) {
        try {
            driver.get(url);
        } catch (WebDriverException | HTTPException wde) {
            throw new BadURLException(url);
        }
    }

    public void click(By by) {
        driver.findElement(by).click();
    }

    public void executeScript(String script) {
        JavascriptExecutor executor = (JavascriptExecutor) driver;
        executor.executeScript(script);
    }

    /**
     * Moves the mouse to the element's coordinates through the Mouse interface. The driver must
     * implement HasInputDevices and the element must implement Locatable, or the casts throw
     * ClassCastException.
     */
    public void hoverOver(By by) {
        WebElement element = driver.findElement(by);
        Mouse mouse = ((HasInputDevices) driver).getMouse();
        mouse.mouseMove(((Locatable) element).getCoordinates());
    }


    /**
     * Clears the field before typing, so the text replaces any existing value instead of appending
     * to it.
     */
    public void fillInTextBox(By by, String text) {
        WebElement element = driver.findElement(by);
        element.clear();
        element.sendKeys(text);
    }

    public void chooseLastFromMenu(By by) {
        chooseByIndexFromEndOfMenu(by, 0, "No option found");
    }

    public void chooseSecondToLastFromMenu(By by) {
        chooseByIndexFromEndOfMenu(by, 1, "Less than two options found");
    }

    /**
     * Counts back from the last option: with 5 options and indexFromEnd 1, 5 - 1 - 1 gives index
     * 3, the second to last. Throws with the given message when the menu has indexFromEnd options
     * or fewer.
     */
    private void chooseByIndexFromEndOfMenu(By by, int indexFromEnd, String errorMessage) {
        Select select = new Select(driver.findElement(by));
        List<WebElement> options = select.getOptions();
        if (options.size() > indexFromEnd) {
            options.get(options.size() - 1 - indexFromEnd).click();
        } else {
            throw new RuntimeException(errorMessage);
        }
    }

    /**
     * A multi-select is cleared first, then every option is clicked. On a single select each click
     * replaces the previous one, so the final option ends up chosen.
     */
    public void chooseAllFromMenu(By by) {
        Select select = new Select(driver.findElement(by));
        if (select.isMultiple()) {
            select.deselectAll();
        }
        List<WebElement> options = select.getOptions();
        for (WebElement option : options) {
            option.click();
        }
    }

    /**
     * Works like chooseAllFromMenu but selects by visible text. selectByVisibleText throws
     * NoSuchElementException for text not in the menu, and on a single select the last text wins.
     */
    public void chooseFromMenu(By by, String... texts) {
        Select select = new Select(driver.findElement(by));
        if (select.isMultiple()) {
            select.deselectAll();
        }
        for (String text : texts) {
            select.selectByVisibleText(text);
        }
    }

    /**
     * The outer attempt tolerates a missing or hidden select. Each text then gets its own nested
     * attempt, so one unknown text is skipped without stopping the rest. The two classes are
     * re-added for every text because each nested attemptTo empties the shared list in its finally
     * block.
     */
    public void attemptToChooseFromMenuIfExistent(final By by, final String... texts) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(ElementNotVisibleException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                Select select = new Select(driver.findElement(by));
                if (select.isMultiple()) {
                    select.deselectAll();
                }
                for (final String text : texts) {
                    Browser.this.whiteListedExceptions.add(NoSuchElementException.class);
                    Browser.this.whiteListedExceptions.add(ElementNotVisibleException.class);
                    Browser.this.attemptTo(new Attempt() {
                        @Override
                        public void execute() {
                            Browser.this.chooseOneFromMenu(by, text);
                        }
                    });
                }

            }
        });
    }

    private void chooseOneFromMenu(By by, String text) {
        Select select = new Select(driver.findElement(by));
        select.selectByVisibleText(text);
    }

    /**
     * For {"a","b","c"}, a and b are each waited for and hovered, then c is waited for and
     * clicked. A one-element array just clicks that id, and an empty array throws
     * ArrayIndexOutOfBoundsException at lastId.
     */
    public void navigateSubmenusAndClickLastOption(String[] optionIds) {
        int numberOfSubmenus = optionIds.length - 1;
        for (int i = 0; i < numberOfSubmenus; i++) {
            waitForElementToBeVisible(By.id(optionIds[i]), TIME_OUT_IN_SECONDS);
            hoverOver(By.id(optionIds[i]));
        }
        String lastId = optionIds[numberOfSubmenus];
        waitForElementToBeVisible(By.id(lastId), TIME_OUT_IN_SECONDS);
        click(By.id(lastId));
    }

    /**
     * Polls until the element is displayed; if the time runs out, WebDriverWait throws
     * TimeoutException.
     */
    public void waitForElementToBeVisible(final By elementSelector, long timeOutInSeconds) {
        waitForCondition(new ExpectedCondition<Boolean>() {
            @Override
            public Boolean apply(WebDriver input) {
                WebElement element = elementSelector.findElement(input);
                return element.isDisplayed();
            }
        }, timeOutInSeconds);
    }

    /**
     * Succeeds once the element's inline style text contains exactly "overflow: visible", with
     * that spacing.
     */
    public void waitForOverflowToBeVisible(final By elementSelector, long timeOutInSeconds) {
        waitForCondition(new ExpectedCondition<Boolean>() {
            @Override
            public Boolean apply(WebDriver input) {
                WebElement element = elementSelector.findElement(input);
                return element.getAttribute("style").contains("overflow: visible");
            }
        }, timeOutInSeconds);
    }

    private void waitForCondition(ExpectedCondition<Boolean> expectedCondition, long timeOutInSeconds) {
        new WebDriverWait(driver, timeOutInSeconds).until(expectedCondition);
    }

    public void returnFromFrame() {
        this.driver.switchTo().defaultContent();
    }

    public void switchToFrame(String id) {
        this.driver.switchTo().frame(id);
    }

    /**
     * Answers by catching findElement's NoSuchElementException; elementExists answers the same
     * question through findElements without an exception.
     */
    public boolean isExistent(By by) {
        try {
            driver.findElement(by);
        } catch (NoSuchElementException e) {
            return false;
        }
        return true;
    }

    /**
     * A stale or missing element counts as not displayed.
     */
    public boolean isDisplayed(By by) {
        try {
            return driver.findElement(by).isDisplayed();
        } catch (StaleElementReferenceException | NoSuchElementException e) {
            return false;
        }
    }

    /**
     * Tries each id in order and stops at the first successful click. An id that is missing, or
     * whose click raises MoveTargetOutOfBoundsException, is skipped; if all fail, a
     * RuntimeException is thrown.
     */
    public void clickOnFirstEligibleOf(String... IDs) {
        for (String ID : IDs) {
            try {
                click(By.id(ID));
                return;
            } catch (MoveTargetOutOfBoundsException | NoSuchElementException e) {
                continue;
            }
        }
        throw new RuntimeException("Clicking has fallen off the cliff");
    }

    /**
     * Same as clickOnFirstEligibleOf but with XPath expressions, and it returns silently when none
     * can be clicked.
     */
    public void clickOnFirstEligibleOfXPath(String... Xpaths) {
        for (String Xpath : Xpaths) {
            try {
                driver.findElement(By.xpath(Xpath)).click();
                return;
            } catch (MoveTargetOutOfBoundsException | NoSuchElementException e) {
                continue;
            }
        }
    }

    /**
     * With no failure exception, a tolerated exception is simply swallowed.
     */
    private void attemptTo(Attempt attempt) {
        attemptTo(attempt, null);
    }

    // Runs the attempt, swallowing exceptions whose exact class is white-listed;
    // the white list is cleared after every attempt.
    private void attemptTo(Attempt attempt, RuntimeException failureException) {
        try {
            attempt.execute();
        } catch (RuntimeException caughtException) {
            // An exception whose class is not on the list is rethrown here. Only a tolerated one
            // reaches the next line, which replaces it with failureException when one is given.
            ignoreExceptionsOnWhiteList(caughtException);
            throwGivenExceptionIfNotNull(failureException);
        } finally {
            whiteListedExceptions.clear();
        }
    }

    private void throwGivenExceptionIfNotNull(RuntimeException exceptionToThrowIfDefined) {
        if (exceptionToThrowIfDefined != null) {
            throw exceptionToThrowIfDefined;
        }
    }

    private void ignoreExceptionsOnWhiteList(RuntimeException caughtException) {
        if (!whiteListedExceptions.contains(caughtException.getClass())) {
            throw caughtException;
        }
    }

    /**
     * Accepts an open alert; a missing alert, or an alert interrupting the switch, is tolerated.
     */
    public void attemptToAcceptConfirmationDialog() {
        this.whiteListedExceptions.add(UnhandledAlertException.class);
        this.whiteListedExceptions.add(NoAlertPresentException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                driver.switchTo().alert().accept();
            }
        });
    }

    public void attemptToClick(final By by) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                driver.findElement(by).click();
            }
        });
    }

    public void attemptToHoverOver(final By by) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(TimeoutException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                hoverOver(by);
            }
        });
    }

    public void attemptToHoverOverAndWaitFor(final By readonly, final By container) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(TimeoutException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                hoverOver(readonly);
                waitForOverflowToBeVisible(container, TIME_OUT_IN_SECONDS);
            }
        });
    }

    public void attemptToFillInTextBoxByIDIfExistent(final String id, final String text) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(ElementNotVisibleException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                fillInTextBox(By.id(id), text);
            }
        });
    }

    public void attemptToFillInTextBoxByNameIfExistent(final String name, final String text) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(ElementNotVisibleException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                fillInTextBox(By.name(name), text);
            }
        });
    }

    /**
     * The script removes readonly, sets the type to text and writes the date straight into the
     * value, so the widget's own picker is not used.
     */
    public void attemptToPostToDateWidget(final String dateId, final String date) {
        this.whiteListedExceptions.add(WebDriverException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                executeScript(String.format("var elt = document.getElementById('%s');" +
                        "elt.removeAttribute('readonly');" +
                        "elt.setAttribute('type','text');" +
                        "elt.value = '%s';", dateId, date));

            }
        });
    }

    /**
     * Waits up to 20 seconds for the "Access my schools" link. A missing link or a timeout becomes
     * a BadLoginException for the login URL; any other exception propagates unchanged.
     */
    public void attemptToLogin(final String loginUrl) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(TimeoutException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                final int timeOutInSecondsBecauseExperienceTakesALongTime = 20;
                waitForElementToBeVisible(By.linkText("Access my schools"), timeOutInSecondsBecauseExperienceTakesALongTime);
            }
        }, new BadLoginException(loginUrl));
    }

    public void attemptToSelectCheckBoxIfExistent(final By by) {
        this.whiteListedExceptions.add(NoSuchElementException.class);
        this.whiteListedExceptions.add(ElementNotVisibleException.class);
        this.attemptTo(new Attempt() {
            @Override
            public void execute() {
                selectCheckBox(by);
            }
        });
    }

    /**
     * True only when the menu holds exactly one option whose text is empty, such as a lone blank
     * placeholder; a menu with no options returns false.
     */
    public boolean menuHasNoOptions(By by) {
        Select select = new Select(driver.findElement(by));
        List<WebElement> options = select.getOptions();
        return (options.size() == 1 && options.get(0).getText().equals(""));
    }


    /**
     * Clicks only when the box exists and is unchecked, so repeated calls leave it checked.
     */
    public void selectCheckBox(By by) {
        if (isExistent(by) && isNotSelected(by)) click(by);
    }

    public void unselectCheckBox(By by) {
        if (isExistent(by) && isSelected(by)) click(by);
    }

    private boolean isSelected(By by) {
        return driver.findElement(by).isSelected();
    }

    private boolean isNotSelected(By by) {
        return !driver.findElement(by).isSelected();
    }

    /**
     * Returns the text attribute of the first selected option, or an empty string when no element
     * has the id.
     */
    public String findSoleSelectedElementsNameById(String id) {
        if (elementExists(id)) {
            Select selectElement = new Select(driver.findElement(By.id(id)));
            List<WebElement> selectedElements = selectElement.getAllSelectedOptions();
            return selectedElements.get(0).getAttribute("text");
        } else
            return "";
    }

    public boolean elementExists(String id) {
        return driver.findElements(By.id(id)).size() > 0;
    }

    /**
     * A field counts as required when the first cell of the row with id so_formfield_ plus the id
     * holds a span nested in a span; a missing field is not required.
     */
    public boolean fieldIsRequired(String id) {
        if (elementExists(id)) {
            return (driver.findElements(By.xpath("//*[@id='so_formfield_" + id + "']/td[1]/div/span/span")).size() > 0);
        } else {
            return false;
        }
    }

    /**
     * Each click runs its own findElement, so a missing add-location control throws
     * NoSuchElementException; a count of zero or less clicks nothing.
     */
    public void clickOnAddCity(int numberOfTimes) {
        for (int i = 0; i < numberOfTimes; i++) {
            driver.findElement(By.id("n1_action__dnf_class_valuesjoblocation")).click();
        }
    }
}
