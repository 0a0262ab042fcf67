/*
 * Fills in this school's posting form through the shared Browser, using the JobPostingInfo stored
 * by the constructor for the text fields. Job functions go through doJobFunctionWidget, which
 * clears the job function widget before choosing values, while location, majors and dates use the
 * inherited helpers.
 */
package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class LoyolaSchool extends SymplicitySchool {

	/** instance of the webdriver */
	private final Browser browser;
	
	/** instance of contact info to enter */
	private final JobPostingInfo info;
	
	public LoyolaSchool(Browser browser, JobPostingInfo info,
			List<List<String>> majorPaths) {
		super(browser,majorPaths);
		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");

		browser.selectCheckBox(By.id("dnf_class_values_job__job_type___5_check"));
		
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		
		// Both values are passed on, one menu choice each, after the widget has been cleared.
		doJobFunctionWidget("Consulting","Web Development/Design");
		
		browser.attemptToFillInTextBoxByIDIfExistent(
				"dnf_class_values_job__qualifications_",info.getQualificationText());
				
		doLocation("regular");
		
		browser.attemptToChooseFromMenuIfExistent(
				By.id("dnf_class_values_job__compensation_type_"),
				"Annually");
				
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_",info.getHowToApply());
	
		doMajors();
		
		doPostingAndExpirationDates();
	
	}
	
	/**
	 * fills in the job function widget
	 * @param jobFunctions - jobs to check
	 */
	protected void doJobFunctionWidget(String... jobFunctions){
		
		// The whole widget step is skipped, with nothing cleared or chosen, when the
		// ms_field_1_frame element is absent.
		if(!browser.isExistent(By.id("ms_field_1_frame"))){
			return;
		}
		
		String widgetID = "so_formfield_dnf_class_values_job__job_function___";
		
		browser.attemptToHoverOver(By.id(widgetID));
		
		// Field 2 is opened before field 1, each time waiting for its scrollable container.
		browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_2"),
				By.id("scrollable_container_ms_field_2"));
		
		browser.attemptToHoverOverAndWaitFor(By.id("scrollable_readonly_ms_field_1"),
				By.id("scrollable_container_ms_field_1"));
		
		// Clicks the clear control inside the row whose id contains widgetID, and then accepts the
		// confirmation dialog that may follow.
		browser.attemptToClick(
				By.xpath("//tr[contains(@id,'"+widgetID+"')]//div[contains(@class,'scrollable_container_clear')]"));
		
		browser.attemptToAcceptConfirmationDialog();
		
		// Each function is chosen in the order given; with no arguments the widget is left
		// cleared.
		for(String jobFunction : jobFunctions)
			browser.attemptToChooseFromMenuIfExistent(
					By.id("dnf_class_values_job__job_function___"),jobFunction);
		
	}
	
}
