/*
 * Fills in this school's job posting form in one pass over the shared Browser, with the text
 * coming from the JobPostingInfo stored by the constructor. Location, dates and majors use the
 * inherited helpers, with location placed before the description.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class NorthwesternSchool extends SymplicitySchool {

	/** instance of the webdriver */
	private Browser browser;
	
	/** instance of the contact info to enter */
	private final JobPostingInfo info;
	
	public NorthwesternSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		
		browser.selectCheckBox(
				By.id("dnf_class_values_job__job_type___7_check"));
		
		// Clears the show-contact-info box rather than ticking it.
		browser.unselectCheckBox(
				By.id("dnf_class_values_job__show_contact_info_1_check"));
		
		browser.attemptToSelectCheckBoxIfExistent(
				By.xpath("//*[@id='so_formfield_dnf_class_values_job__are_you_a_northwestern_alumnus__widget'][1]/*[3]"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		this.doLocation("regular");
		
		// Description and qualifications are joined by a newline into one box.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),
				info.getDescriptionText() + "\n" + info.getQualificationText());
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		this.doPostingAndExpirationDates();
		
		this.doMajors();
		
	}
}
