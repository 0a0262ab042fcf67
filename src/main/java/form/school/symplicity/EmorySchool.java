/*
 * Fills this school's posting-information form: the fee, recruiter and screening radios,
 * affiliation and job type, then title, description and qualifications. It also fills five city
 * rows, compensation type and application text. After the inherited majors and date steps,
 * doJobFunctionWidget picks two job functions in the hover-driven multi-select, and skips that
 * step if the widget frame is absent.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class EmorySchool extends SymplicitySchool {

	private final Browser browser;
	private final JobPostingInfo info;

	public EmorySchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		// fee to use system
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__fee__widget'][1]/*[3]")); // no
		// is recruiter member of NACE
		browser.selectCheckBox(By
				.xpath("//*[@id='so_formfield_dnf_class_values_job__nace_third_party_recruiter__widget'][1]/*[3]")); // yes
		// Affiliation (GRADS___)
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__affiliation___"), "ALUMNI-EMORY",
				"Undergrad (Emory College & Goizueta) / Graduate (Arts & Sciences)");
		// Type of job
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]")); // job
		// Posting Details
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		// The title and description use unguarded fills; qualifications are filled only if that
		// box exists.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
		// Asks for four added city rows. Together with row 0, this gives the five locations below,
		// whose added rows use the ids dynamicadd1 through dynamicadd4.
		browser.clickOnAddCity(4);
		// Locations can either be preferred locations or locations a student must
		// pre-dominantly work in
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__0__city_", "Chicago");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__state_"), "IL");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__0__country_"), "USA");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd1__city_", "San Francisco");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__state_"), "CA");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd1__country_"), "USA");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd2__city_", "New York");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__state_"), "NY");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd2__country_"), "USA");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd3__city_", "Atlanta");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__state_"), "GA");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd3__country_"), "USA");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__location__dynamicadd4__city_", "Dallas");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__state_"), "TX");
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__location__dynamicadd4__country_"), "USA");
		// Annual compensation is chosen here, and only if that menu exists.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__compensation_type_"), "Annually");
		// do they screen for citizenship
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]")); // no
		// Application / Contact Info
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check")); // application via other
		// The how-to-apply text goes into the contact blurb for the application-via-other mode.
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// Majors
		doMajors();
		// Posting and Expiration Dates
		doPostingAndExpirationDates();
		// The job-function widget is handled last, after the majors and posting/expiration dates.
		doJobFunctionWidget();
	}

	/**
	 * Picks two job functions in the widget. If its frame is absent it does nothing; otherwise it
	 * hovers to reveal the container and selects each function by opening the input and clicking a
	 * one-entry path.
	 */
	protected void doJobFunctionWidget() {
		if (!browser.isExistent(By.id("ms_field_1_frame")))
			return;
		browser.attemptToHoverOverAndWaitFor(
				By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));
		// Here the input is opened before the overflow script runs, the reverse of the order used
		// in CalTechSchool.doMajorWidget.
		browser.clickOnFirstEligibleOf("hp_input1", "hp_clicker_1");
		// This is a one-entry path, so navigateSubmenusAndClickLastOption clicks this key directly
		// as the last option.
		String[] jobFunctions1 = { "hp_key1_0010" };
		browser.executeScript("document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");
		browser.navigateSubmenusAndClickLastOption(jobFunctions1);
		// The input is reopened for the second choice. The overflow script is not run again, since
		// it was already applied to the same menu element above.
		browser.clickOnFirstEligibleOf("hp_input1", "hp_clicker_1");
		String[] jobFunctions2 = { "hp_key1_0210" };
		browser.navigateSubmenusAndClickLastOption(jobFunctions2);
	}

}
