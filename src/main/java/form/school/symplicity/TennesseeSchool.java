/*
 * Fills a Symplicity job-posting form for one school by driving the shared Browser through fixed
 * field IDs, with the posting text drawn from a JobPostingInfo. The constructor passes the browser
 * and major paths to SymplicitySchool, and fillInPostingInformation calls that class's
 * doPostingAndExpirationDates, doMajors and doLocation helpers between its own field steps. The
 * JobPostingInfo is held only in this class, because the superclass constructor is never given it.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class TennesseeSchool extends SymplicitySchool {

	private final Browser browser;
	private final JobPostingInfo info;

	public TennesseeSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;

	}

	@Override
	public void fillInPostingInformation() {
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));

		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		// Description and qualifications share one box, joined by a newline, so "Build tools" and
		// "Knows Java" are entered as "Build tools\nKnows Java".
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText() +  "\n" +  info.getQualificationText());
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doPostingAndExpirationDates();
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");
		// Two graduation dates are set, each with a separate month call and year call:
		// graduation_date_2_ gets January and graduation_date_ gets September, both with the
		// next-year constant.
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "January");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "September");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "US Citizen", "Permanent Resident");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Alum",  "Graduate Student", "Senior");
		doMajors();
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		doLocation("regular");
	}

}
