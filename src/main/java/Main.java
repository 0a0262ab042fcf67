import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.Browser;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.DesiredCapabilities;

import parsing.FileParser;
import problems.ErrorLog;
import form.WebForm;

/**
 * Posts one job to one school: the argument is the school's CSV file; description.txt,
 * qualification.txt, howToApply.txt and contact.txt are read from the working directory.
 */
public class Main {
    public static void main(String[] args) {
        WebDriver driver = createDriver();
        try {
            WebForm form = new FileParser(new Browser(driver), args[0]).doParseOfCSV();
            try {
                form.login();
                form.navigateToPostingPage();
                form.fillInPostingInformation();
                form.submitPost();
            } catch (RuntimeException exception) {
                // fatalError exits the JVM, so the browser is quit first.
                driver.quit();
                ErrorLog.fatalError(form.getSchoolName(), exception.toString());
            }
        } finally {
            driver.quit();
        }
    }

    /**
     * Chromium and chromedriver are found on PATH. chromedriver answers this Selenium only in its
     * legacy (non-W3C) mode.
     */
    public static WebDriver createDriver() {
        List<String> arguments = new ArrayList<>();
        arguments.add("--no-sandbox");
        arguments.add("--window-size=1280,1024");
        if (System.getenv("DISPLAY") == null) {
            arguments.add("--headless");
        }
        Map<String, Object> chromeOptions = new HashMap<>();
        chromeOptions.put("args", arguments);
        chromeOptions.put("w3c", false);
        DesiredCapabilities capabilities = DesiredCapabilities.chrome();
        capabilities.setCapability("chromeOptions", chromeOptions);
        return new ChromeDriver(capabilities);
    }
}
