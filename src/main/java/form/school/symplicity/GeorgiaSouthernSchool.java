/*
 * Fills in one job posting form for this school by driving the shared Browser through a fixed
 * sequence of checkbox, text box and menu steps. The constructor passes the browser and major
 * paths to SymplicitySchool and keeps its own references to the browser and to the JobPostingInfo
 * that supplies the description, qualification and how-to-apply text. Dates, location and majors
 * are handed to the inherited doPostingAndExpirationDates, doLocation and doMajors, in that order.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class GeorgiaSouthernSchool extends SymplicitySchool {
	
	/** instance of the webdriver */
	private final Browser browser;
	
	/** instance of the contact info to enter */
	private final JobPostingInfo info;

	public GeorgiaSouthernSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		
		// Chooses the fourth child of the first job type widget by position, so a change in the
		// order of the widget's options would tick a different job type.
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[4]"));
		
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__custom_field_1_"),"Computers");
		
		// Description and qualifications share one box here, joined by a newline: "A" and "B"
		// become "A\nB".
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),
				info.getDescriptionText() + "\n" + info.getQualificationText());
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		doPostingAndExpirationDates();
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");
		
		// Two graduation date pairs are set: the ids ending in _2_ get January and the plain ids
		// get September, both with the next graduation year constant.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_2_"),
				"January");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_2_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);

		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_"),
				"September");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__class_level___"),
				"Graduate Student","Senior","Alumnus");
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__green_job__widget'][1]/*[3]"));
		
		this.doLocation("regular");
		
		this.doMajors();
		
	}
	
}
