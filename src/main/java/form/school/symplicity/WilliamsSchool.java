/*
 * Fills a Symplicity job-posting form for one school: job functions, title, description, five US
 * locations, qualifications, majors, a resume-mode checkbox and how-to-apply text, then the
 * inherited doPostingAndExpirationDates. Every page action goes through Browser; most calls use
 * its attempt variants, which skip missing or hidden fields. The title, description and add-city
 * steps instead fail with NoSuchElementException when their element is absent.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class WilliamsSchool extends SymplicitySchool {
    private Browser browser;
    private final JobPostingInfo info;
    /**
     * Each inner list is a sequence of element ids: every id but the last is hovered to open a
     * submenu, and the last is clicked, as doMajorWidget does.
     */
    private final List<List<String>> majorPaths;

    public WilliamsSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
        super(browser, majorPaths);
        this.browser = browser;
        this.info = info;
        this.majorPaths = majorPaths;
    }

    @Override
    public void fillInPostingInformation() {
        doJobFunctionWidget("Computer Science/Statistics", "Consulting");
        browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
        browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
        // Four clicks on the add-location control come before the dynamicadd0 to dynamicadd3 rows
        // filled below; the first city goes into the plain add row.
        browser.clickOnAddCity(4);
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__add__city_", "Chicago");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__add__state_"), "Illinois");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__add__country_"), "United States");

        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd0__city_", "San Francisco");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd0__state_"), "California");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd0__country_"), "United States");

        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd1__city_", "New York");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__state_"), "New York");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__country_"), "United States");

        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd2__city_", "Atlanta");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__state_"), "Georgia");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__country_"), "United States");

        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd3__city_", "Dallas");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__state_"), "Texas");
        browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__country_"), "United States");
        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());

        doMajorWidget();

        // selectCheckBox clicks only when the box exists and is unchecked, so a missing box is
        // skipped rather than raising an error.
        browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));

        browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

        doPostingAndExpirationDates();
    }

    /**
     * Skips everything when ms_field_1_frame is absent. Otherwise it hovers the widget and both
     * scrollable fields, clicks the widget's clear control, and accepts a confirmation dialog if
     * one is open. It then selects each function by visible text; a name not in the menu is
     * ignored by the nested attempt.
     */
    protected void doJobFunctionWidget(String... jobFunctions) {
        if (!browser.isExistent(By.id("ms_field_1_frame"))) {
            return;
        }
        String widgetID = "so_formfield_dnf_class_values_job__job_function___";
        browser.attemptToHoverOver(By.id(widgetID));
        browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_2"), By.id("scrollable_container_ms_field_2"));
        browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));
        browser.attemptToClick(By.xpath("//tr[contains(@id,'" + widgetID + "')]//div[contains(@class,'scrollable_container_clear')]"));
        browser.attemptToAcceptConfirmationDialog();
        for (String jobFunction : jobFunctions) {
            browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), jobFunction);
        }

    }

    /**
     * Returns early when ms_field_1_frame is absent. The script forces hp_menu1_0's overflow to
     * visible. For each path it clicks hp_input1, or hp_clicker_1 if the first is missing or
     * off-screen, then walks the ids; for example, [a, b, c] hovers a and b and clicks c.
     */
    protected void doMajorWidget() {
        if(!browser.isExistent(By.id("ms_field_1_frame"))) {
            return;
        }
        browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"), By.id("scrollable_container_ms_field_1"));
        browser.executeScript("document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");
        for(List<String> majorPath: majorPaths) {
            browser.clickOnFirstEligibleOf("hp_input1", "hp_clicker_1");
            browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
        }
    }
}
