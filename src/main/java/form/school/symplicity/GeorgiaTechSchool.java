/*
 * Fills in this school's job posting form in one fixed pass over the shared Browser, taking the
 * description, qualification and how-to-apply text from the JobPostingInfo kept by the
 * constructor. The browser and major paths also go to SymplicitySchool, whose doLocation, doMajors
 * and doPostingAndExpirationDates finish the form in that order.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class GeorgiaTechSchool extends SymplicitySchool {
	
	/** instance of the webdriver */
	private final Browser browser;
	
	/** instance of the contact info to enter */
	private final JobPostingInfo info;

	public GeorgiaTechSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
	
		// Chooses the first child of the first job type widget by position.
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]"));
	
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
				
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		// The description goes in alone; qualifications get their own box further down.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__job_function___"),
				"Consulting", "Computer Science/Statistics");
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__work_authorization___"),
				"US Citizen",
				"Permanent Resident (U.S.)",
				"Student (F-1) Visa");

		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__class_level___"),
				"Alumni","Senior");
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_",info.getQualificationText());
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		
		this.doLocation("regular");
	
		this.doMajors();
		
		// Dates come last here, after location and majors.
		this.doPostingAndExpirationDates();
		
	}
	
}
