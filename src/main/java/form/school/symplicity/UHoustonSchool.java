package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UHoustonSchool extends SymplicitySchool {
	private final Browser browser;
	private final JobPostingInfo info;

	public UHoustonSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;

	}

	@Override
	public void fillInPostingInformation() {
		// Job type is picked as the fifth child of the job-type widget, so the choice follows
		// option order on the page.
		browser.attemptToClick(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[5]"));
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"),"Entry Level Developer");
		// Qualifications are appended to the description after a newline, so both reach the single
		// description box.
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText() + "\n" + info.getQualificationText());
		doLocation("regular");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doPostingAndExpirationDates();
		doJobFunctionWidget("Computer Science/Statistics", "Consulting");
		doMajors();
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "U.S. Citizen",
				"Work Authorization with no time limits (includes permanent resident, refugee, asylee)");
		// Unlike the other menu calls in this method, degree level uses chooseFromMenu rather than
		// an IfExistent variant, and it makes two choices.
		browser.chooseFromMenu(By.id("dnf_class_values_job__degree_level___"), "Bachelors", "Masters");

	}
	/**
	 * Returns when ms_field_1_frame is absent. Only field 1 is hovered here, with no hover on the
	 * widget itself or on field 2. The clear link is found in the row whose id contains the
	 * onestop widget ID, and each function is then chosen from the onestop menu.
	 */
	protected void doJobFunctionWidget( String... jobFunctions )
	{
		if( ! browser.isExistent( By.id( ( "ms_field_1_frame" ) ) ) )
			return;

		String widgetID = "so_formfield_dnf_class_values_job__onestop_job_function___widget";
		browser.attemptToHoverOverAndWaitFor( By.id( "scrollable_readonly_ms_field_1" ), By.id( "scrollable_container_ms_field_1" ) ) ;
		// clear any preselected job functions before choosing new ones
		browser.attemptToClick( By.xpath( "//tr[contains(@id,'"+widgetID+"')]//div[contains(@class,'scrollable_container_clear')]" ) );
		browser.attemptToAcceptConfirmationDialog();

		for( String jobFunction : jobFunctions )
			browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__onestop_job_function___"), jobFunction);

	}

}
