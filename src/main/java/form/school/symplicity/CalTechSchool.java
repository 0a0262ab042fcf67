/*
 * Fills a posting form whose majors come from a hover-driven multi-select widget instead of the
 * inherited doMajors. It answers the on-campus question and fills the title, description, function
 * and application text, then the dates and two graduation dates. Majors are picked by walking each
 * stored menu path, and salary and location come last.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class CalTechSchool extends SymplicitySchool
{
	private final Browser browser;
	private final JobPostingInfo info;
	/**
	 * This is the same list given to the superclass, kept for doMajorWidget. Each inner list is a
	 * submenu path whose last entry is clicked.
	 */
	private List<List<String>> majorPaths;

	public CalTechSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths)
	{
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
		this.majorPaths = majorPaths;
	}

	@Override
	public void fillInPostingInformation()
	{
		// Are you on-campus employer
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__are_you_a_caltechoncampus_empl__widget'][1]/*[3]")); // no
		browser.selectCheckBox(By.id("dnf_class_values_job__job_type___3_check")); // on-campus employer (yes)
		// Posting Details
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"),
				"Consulting", "Computer Science/Statistics");
		// Application / Contact Information
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check")); // application via other
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// Expire on
		doPostingAndExpirationDates();
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "January");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "September");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		// Only Senior and Graduate Student are offered as class levels here.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Senior",
				"Graduate Student");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_",
				info.getQualificationText());
		// Majors
		doMajorWidget();
		// Salary and the inherited location step follow the major widget.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		doLocation("regular");
	}

	/**
	 * Selects majors in the multi-select widget. It returns at once if the frame is absent;
	 * otherwise it hovers to reveal the container and makes the first menu's overflow visible.
	 * Then, for each path, it opens the input and clicks down the path to its last option.
	 */
	protected void doMajorWidget()
	{
		// No frame means this form has no major widget, so nothing is selected.
		if (!browser.isExistent(By.id("ms_field_1_frame")))
			return;
		browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));
		// With overflow visible, submenus that extend past the menu's box are not clipped by CSS.
		browser.executeScript("document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");
		for (List<String> majorPath : majorPaths) {
			// This is called once per path, so the input is reopened before each walk. An empty
			// majorPaths selects nothing.
			browser.clickOnFirstEligibleOf("hp_input1", "hp_clicker_1");
			// Converts the path into the String[] that the browser method takes.
			browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
		}
	}

}
