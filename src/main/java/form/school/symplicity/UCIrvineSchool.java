package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UCIrvineSchool extends SymplicitySchool {
	private Browser browser;
	private final JobPostingInfo info;

	public UCIrvineSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;

	}

	@Override
	public void fillInPostingInformation() {
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.attemptToClick(By.id("dnf_class_values_job__job_type___1_check"));
		// Three functions are passed, so once the widget is cleared, the loop in
		// doJobFunctionWidget makes three menu choices in this order.
		doJobFunctionWidget("Software Development", "Consulting", "Computer");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__qualifications_", info.getQualificationText());
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"),info.getDescriptionText());
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		doLocation("dynamicAdd");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		// The contact-info check box is cleared rather than set; this is the only unselect step in
		// this form.
		browser.unselectCheckBox(By.id("dnf_class_values_job__show_contact_info_1_check"));
		doPostingAndExpirationDates();
		doMajors();
	}
	/**
	 * Does nothing when ms_field_1_frame is missing. Otherwise the hovers open field 2 and then
	 * field 1, each waiting for its container, before the clear link in the row whose id contains
	 * widgetID is clicked. One menu call is made per function passed.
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
		browser.attemptToAcceptConfirmationDialog();

		for( String jobFunction : jobFunctions )
			browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), jobFunction);

	}

}
