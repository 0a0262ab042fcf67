package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UMichiganSchool extends SymplicitySchool {
	private Browser browser;
	private final JobPostingInfo info;

	public UMichiganSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;

	}

	@Override
	public void fillInPostingInformation() {
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting", "Programming/Software Development");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doPostingAndExpirationDates();
		// The two graduation dates are each set month first, then year: graduation_date_2_ gets
		// August with the this-year constant, and graduation_date_ gets December with the
		// next-year constant.
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "August");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_THIS);
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "December");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
		// Takes the first child of the custom_field_1 widget, so the choice follows option order
		// on the page.
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__custom_field_1__widget'][1]/*[1]"));
		doLocation("regular");
		doMajors();
	}

}
