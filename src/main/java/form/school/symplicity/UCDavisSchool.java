package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UCDavisSchool extends SymplicitySchool {

	private final Browser browser;
	private final JobPostingInfo info;

	public UCDavisSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;
	}

	@Override
	public void fillInPostingInformation() {
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___1_check"));
		// The XPath takes the third child of the first element with the custom_field_4 widget ID,
		// so the choice follows the option order in that widget.
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__custom_field_4__widget'][1]/*[3]"));
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		doJobFunctionWidget("Software Engineer");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
		doLocation("dynamicAdd");
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__custom_field_3__widget'][1]/*[3]"));
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__class_level___"), "Senior");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doMajors();
		doPostingAndExpirationDates();
	}
	/**
	 * Returns without choosing anything when ms_field_1_frame is absent, so forms without the
	 * widget skip this step. Otherwise it hovers the widget, then field 2, then field 1, each
	 * hover waiting for its container. It then clears the widget and chooses each given function
	 * in turn, and with no arguments it only clears.
	 */
	protected void doJobFunctionWidget( String... jobFunctions )
	{
		if( ! browser.isExistent( By.id( ( "ms_field_1_frame" ) ) ) )
			return;

		String widgetID = "so_formfield_dnf_class_values_job__job_function___";
		browser.attemptToHoverOver( By.id( widgetID ) );
		browser.attemptToHoverOverAndWaitFor( By.id( "scrollable_readonly_ms_field_2" ), By.id( "scrollable_container_ms_field_2" ) ) ;
		browser.attemptToHoverOverAndWaitFor( By.id( "scrollable_readonly_ms_field_1" ), By.id( "scrollable_container_ms_field_1" ) ) ;
		// clear any preselected job functions before choosing new ones
		browser.attemptToClick( By.xpath( "//tr[contains(@id,'"+widgetID+"')]//div[contains(@class,'scrollable_container_clear')]" ) );
		// Accepting the dialog straight after the clear click keeps it from blocking the menu
		// choices below.
		browser.attemptToAcceptConfirmationDialog();

		for( String jobFunction : jobFunctions )
			browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), jobFunction);

	}
}
