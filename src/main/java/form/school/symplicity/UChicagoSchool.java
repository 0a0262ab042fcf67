package form.school.symplicity;

import form.JobPostingInfo;
import form.SymplicityConstants;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class UChicagoSchool extends SymplicitySchool {

	private final Browser browser;
	/**
	 * This is the same list passed to the superclass; doMajorWidget reads it from here.
	 */
	private final List<List<String>> majorPaths;
	private final JobPostingInfo info;

	public UChicagoSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths) {
		super(browser, majorPaths);

		this.browser = browser;
		this.info = info;

		this.majorPaths = majorPaths;
	}

	@Override
	public void fillInPostingInformation() {
		browser.selectCheckBox(By.id("dnf_class_values_job__job_type___3_check"));
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__screen_flag__widget'][1]/*[3]"));

		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText());
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__job_function___"), "Consulting");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doPostingAndExpirationDates();
		// graduation_date_2_ gets August with the this-year constant and graduation_date_ gets
		// June with the next-year constant, with month and year set by separate menu calls.
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_2_"), "August");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_2_"), SymplicityConstants.GRADUATION_YEAR_THIS);
		browser.attemptToChooseFromMenuIfExistent(By.id("month_dnf_class_values_job__graduation_date_"), "June");
		browser.attemptToChooseFromMenuIfExistent(By.id("year_dnf_class_values_job__graduation_date_"), SymplicityConstants.GRADUATION_YEAR_NEXT);
		// All three work-authorization choices are made through one menu call.
		browser.attemptToChooseFromMenuIfExistent(By.id("dnf_class_values_job__work_authorization___"), "U.S. Citizen", "Permanent Resident", "F1");
		browser.attemptToSelectCheckBoxIfExistent(By.xpath("//*[@id='so_formfield_dnf_class_values_job__international_work_sponsorshi2__widget'][1]/*[1]"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");

		doMajorWidget();
		doLocation("regular");
	}
	/**
	 * Skips everything when ms_field_1_frame is absent. Otherwise each major path is one walk from
	 * the top menu down, and an empty list clicks nothing after the hover and the script.
	 */
	protected void doMajorWidget()
	{
		if( ! browser.isExistent( By.id( ( "ms_field_1_frame" ) ) ) )
			return;

		browser.attemptToHoverOverAndWaitFor( By.id( "scrollable_readonly_ms_field_1" ), By.id( "scrollable_container_ms_field_1" ) ) ;
		// let the submenus render outside the menu's bounds so they can be clicked
		browser.executeScript( "document.getElementById(\"hp_menu1_0\").style.overflow = \"visible\";" );

		for( List<String> majorPath : majorPaths )
		{
			// The level-1 menu is reopened on every pass because each path starts from the top.
			browser.clickOnFirstEligibleOf( "hp_input1" , "hp_clicker_1" );
			// A path such as ["Engineering", "Computer Science"] becomes a two-element array,
			// which navigateSubmenusAndClickLastOption follows in that order.
			browser.navigateSubmenusAndClickLastOption( majorPath.toArray( new String[ majorPath.size() ] ) );
		}
	}

}
