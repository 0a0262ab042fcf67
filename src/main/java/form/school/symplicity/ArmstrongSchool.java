/*
 * Fills the posting-information form in the same pattern as the other schools. It additionally
 * answers number of positions, salary and work authorization. Text comes from JobPostingInfo, and
 * the inherited location, majors and date steps run last.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class ArmstrongSchool extends SymplicitySchool {

	private Browser browser;
	private JobPostingInfo info;

	public ArmstrongSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		// Posting Details
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check")); // on-campus
		// After the title, custom_field_2 receives the positions count of 50, but only if the
		// field exists.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		// # Positions
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__custom_field_2_", "50");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting",
				"Computer Science/Statistics");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		// Salary is answered with the word "competitive" rather than an amount.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_",
				info.getQualificationText());
		// The candidate labels repeat the same statuses in several spellings, from citizen through
		// permanent resident to F-1 and OPT, plus plain Yes and No. This lets one list serve menus
		// that word these options differently.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "US Citizen",
				"U.S. Citizen", "U.S. citizen", "US Citizen or U.S. National", "Permanent Resident",
				"Permanent resident", "Permanent Resident (U.S.)", "Permanent U.S. Resident",
				"Permanent US Resident, Political Asylee, Refugee or DACA", "F1", "Student (F-1) Visa", "F-1 Visa",
				"F-1 Visa - Academic Studies Visa", "Yes", "No", "Eligible for Optional Practical Training (OPT) (F1 visa)",
				"Work Authorization with no time limits (includes permanent resident, refugee, asylee)",
				"Work Authorization with time limits (includes student visas)");
		// Application / Contact Info
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check")); // application via other
		// The how-to-apply text goes into the contact blurb that accompanies the
		// application-via-other mode ticked above.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// The shared steps finish the form in a fixed order: location, then majors, then posting
		// and expiration dates.
		doLocation("regular");
		// Majors
		doMajors();
		// Posting & Expiration Date
		doPostingAndExpirationDates();
	}

}
