package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UCBerkeleySchool extends SymplicitySchool {

	private Browser browser;
	private JobPostingInfo info;

	public UCBerkeleySchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {

		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
		// Both job functions go to one menu call, so a single call makes both choices.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting", "Computer Science/Statistics");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__duration_", "Permanent");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__hours_per_week_", "40+");
		browser.fillInTextBox(By.id("dnf_class_values_job__custom_field_1_"), "50");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());

		// Location, majors and dates, handled by SymplicitySchool, run last here, after every
		// field this method sets directly, and location uses the "dynamicAdd" mode rather than
		// "regular".
		doLocation("dynamicAdd");
		doMajors();
		doPostingAndExpirationDates();

	}

}
