/*
 * Fills in this school's job posting form through the shared Browser, with the text coming from
 * the JobPostingInfo stored by the constructor. Unlike the inherited doMajors, majors are chosen
 * by doMajorWidget. It walks this class's own copy of the major paths through a cascading submenu,
 * reopening the list for each path.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class MercerSchool extends SymplicitySchool {

	/** instance of the WebDriver */
	private final Browser browser;
	
	/** instance of the contacts we add */
	private final JobPostingInfo info;
	
	/** instance of the major paths to select */
	private final List<List<String>> majorPaths;
	
	public MercerSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
		this.majorPaths = majorPaths;
	}

	@Override
	public void fillInPostingInformation() {
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___3_check"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__job_function___"),
				"Consulting", "Computer Science/Statistics");
		
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");
		
		// Lists many spellings of the citizenship, residency, F-1 and yes/no labels in one call.
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__work_authorization___"),
				"US Citizen","U.S. Citizen","U.S. citizen","US Citizen or U.S. National",
				"Permanent Resident","Permanent resident","Permanent Resident (U.S.)",
				"Permanent U.S. Resident",
				"Permanent US Resident, Political Asylee, Refugee or DACA",
				"F1","Student (F-1) Visa","F-1 Visa",
				"F-1 Visa - Academic Studies Visa","Yes","No",
				"Eligible for Optional Practical Training (OPT) (F1 visa)",
				"Work Authorization with no time limits (includes permanent resident, refugee, asylee)",
				"Work Authorization with time limits (includes student visas)");
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_",info.getQualificationText());

		this.doLocation("regular");
		
		this.doMajorWidget();
		
		this.doPostingAndExpirationDates();
		
	}
	
	/**
	 * selects each major path in the major widget
	 */
	protected void doMajorWidget() {

		// Returns before any hover or script when the ms_field_1_frame element is absent, so no
		// majors are chosen.
		if(!browser.isExistent(By.id("ms_field_1_frame"))){
			return;
		}
		
		// Opens scrollable field 1 and waits for its container before the script runs.
		browser.attemptToHoverOverAndWaitFor(
				By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));

		// keep the submenu visible so its options can be clicked
		browser.executeScript(
				"document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";");

		// With an empty list, only the hover and script run.
		for (List<String> majorPath : majorPaths) {

			// The list is reopened before every path, through field 1's input or clicker.
			browser.clickOnFirstEligibleOf(
					"hp_input1", "hp_clicker_1");
			
			// Each path is converted to an array of exactly its own length, then its submenus are
			// walked in order to reach the last entry.
			browser.navigateSubmenusAndClickLastOption(majorPath.toArray(new String[majorPath.size()]));
		
		}
		
	}

	
}
