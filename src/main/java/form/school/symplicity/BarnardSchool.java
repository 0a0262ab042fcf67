/*
 * Fills this school's posting-information form, which has more optional fields than the others.
 * These include wage and blurb checkboxes, employment type and pay menus, a citizenship-screening
 * answer and two graduation dates. It also sets work authorization, class levels, a policy
 * checkbox and a count. Among the direct browser calls, only the title, the description and the
 * application-mode checkbox use unguarded methods. The inherited location, majors and date steps
 * come last.
 */
package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class BarnardSchool extends SymplicitySchool
{
	private final Browser browser;
	private final JobPostingInfo info;

	public BarnardSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths)
	{
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation()
	{
		// Posting Details
		browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__job_type___27_check")); // minimum wage
		browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__job_type___21_check")); // blurb sent to admins
		// These are the employment-type, pay and pay-basis menus, each set only when this form
		// shows it.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__custom_field_4_"), "Full-time");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__custom_field_1_"), "Paid");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__custom_field_3_"), "Salary");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		// The screening answer that follows targets the third child of the first matching widget,
		// which its note marks as "no".
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		// do they screen for citizenship
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]")); // no
		// Application / Contact Info
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check")); // application via other
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// Two graduation dates are set, January and September, both using GRADUATION_YEAR_NEXT for
		// the year. Each date has separate month and year menus, so four menu calls are needed.
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "January");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "September");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"),
				SymplicityConstants.GRADUATION_YEAR_NEXT);
		// This is the same candidate label list as in ArmstrongSchool, so whichever wording this
		// menu uses can match.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "US Citizen",
				"U.S. Citizen", "U.S. citizen", "US Citizen or U.S. National", "Permanent Resident",
				"Permanent resident", "Permanent Resident (U.S.)", "Permanent U.S. Resident",
				"Permanent US Resident, Political Asylee, Refugee or DACA", "F1", "Student (F-1) Visa", "F-1 Visa",
				"F-1 Visa - Academic Studies Visa", "Yes", "No",
				"Eligible for Optional Practical Training (OPT) (F1 visa)",
				"Work Authorization with no time limits (includes permanent resident, refugee, asylee)",
				"Work Authorization with time limits (includes student visas)");
		// academic level
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Senior", "Alumna",
				"Visiting Student at Barnard College"); // academic level
		// The qualification text comes from info and is filled only if that box exists.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_",
				info.getQualificationText());
		browser.attemptToSelectCheckBoxIfExistent(By.id("dnf_class_values_job__policy_affirmed_1_check")); // other credentials
		// custom_field_2 gets 50; ArmstrongSchool fills the same id under its number-of-positions
		// note.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__custom_field_2_", "50");
		// The location, majors and dates are handled by the inherited steps, in this order.
		doLocation("regular");
		// Majors
		doMajors();
		// Posting and Expiration Dates
		doPostingAndExpirationDates();
	}

}
