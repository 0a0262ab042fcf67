/*
 * Fills in this school's job posting form in one fixed pass over the shared Browser, with the text
 * coming from the JobPostingInfo stored by the constructor. It sets job type, sector, title,
 * description, openings and job function first. Dates are handled next, followed by class levels,
 * two graduation dates and work authorization. Qualifications, location and majors come last, the
 * final two through the inherited helpers.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class MSUSchool extends SymplicitySchool {
	
	/** instance of the WebDriver */
	private final Browser browser;
	
	/** instance of the contacts we add */
	private final JobPostingInfo info;

	public MSUSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		
		// The job type box is clicked rather than passed to selectCheckBox.
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__custom_field_1_"),
				"For Profit");
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");

		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		// The openings count is the string "50".
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__num_openings_", "50");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__job_function___"),
				"Computer Science/Statistics",
				"Consulting");
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		this.doPostingAndExpirationDates();

		// Six class level labels are passed in a single call.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__class_level___"),
				"1st Year Graduate Student","MBA","Alumnus (More Than Two Years)",
				"Masters","Recent Alumnus (Two Years or Less)","Senior");
		
		// The ids ending in _2_ get August of this graduation year; the plain ids get December of
		// the next.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_2_"),
				"August");

		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_2_"),
				SymplicityConstants.GRADUATION_YEAR_THIS);

		browser.attemptToChooseFromMenuIfExistent(
				By.id("month_dnf_class_values_job__graduation_date_"),
				"December");

		browser.attemptToChooseFromMenuIfExistent(
				By.id("year_dnf_class_values_job__graduation_date_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		
		// Both "Yes" and "No" are passed for work authorization.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__work_authorization___"),
				"Yes","No");
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_", info.getQualificationText());
		
		this.doLocation("regular");
		
		this.doMajors();
		
	}
	
}
