/*
 * Fills the posting-information form with a fixed title and job-function and class-level choices,
 * plus the description, qualification and how-to-apply texts from JobPostingInfo. It then hands
 * off to the inherited location, majors and posting/expiration date steps, in that order.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class AlfredSchool extends SymplicitySchool
{
	private final JobPostingInfo info;
	private final Browser browser;

	public AlfredSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths)
	{
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation()
	{
		// Posting Details
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check")); // on-campus
		// The title is a fixed string, not taken from info. It and the description use the
		// unguarded fillInTextBox, so both fields are expected on this form.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"),
				"Consulting", "Computer Science/Statistics");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		// Three class levels are offered in one call for this optional menu.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alumni", "Senior", "Graduate");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_",
				info.getQualificationText());
		// Application / Contact Info
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check")); // application via other
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// "regular" selects which location variant the inherited doLocation fills on this form.
		doLocation("regular");
		// Majors
		doMajors();
		// Posting and Expiration Dates
		doPostingAndExpirationDates();
	}

}
