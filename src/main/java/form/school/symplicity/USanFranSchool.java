package form.school.symplicity;

import form.JobPostingInfo;

import java.util.List;

import navigation.Browser;

import org.openqa.selenium.By;

public class USanFranSchool extends SymplicitySchool
{

	private final Browser browser;
	private List<List<String>> majorPaths;
	private final JobPostingInfo info;

	public USanFranSchool(Browser browser, JobPostingInfo info, List<List<String>> majorPaths )
	{
		super(browser, majorPaths);
		this.browser = browser;
		this.info = info;
		this.majorPaths = majorPaths;
	}

	@Override
	public void fillInPostingInformation()
	{
		// The job type is the first child of the job-type widget, so the choice follows option
		// order on the page.
		browser.selectCheckBox(By.xpath("//*[@id='so_formfield_dnf_class_values_job__job_type__widget'][1]/*[1]"));
		browser.fillInTextBox(By.id("dnf_class_values_job__job_title_"), "Entry Level Developer");
		// "Build tools" and "Knows Java" are entered as "Build tools\nKnows Java".
		browser.fillInTextBox(By.id("dnf_class_values_job__job_desc_"), info.getDescriptionText() + "\n" + info.getQualificationText());
		browser.fillInTextBox(By.id("dnf_class_values_job__coop_email_"), "jobs@employer.example");
		browser.selectCheckBox(By.id("dnf_class_values_job__resume_mode___other_check"));
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__contact_blurb_", info.getHowToApply());
		doPostingAndExpirationDates();
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__gpa_", "2");
		browser.attemptToFillInTextBoxByIDIfExistent("dnf_class_values_job__salary_", "competitive");
		doLocation("regular");
		doMajorWidget();

	}

	/**
	 * Returns without choosing majors if ms_field_1_frame is missing. Otherwise each path is
	 * walked from the level-1 menu, so a two-entry path descends one submenu, and an empty list
	 * clicks nothing.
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
			// Opens the level-1 menu, the one hovered above, through its input or clicker.
			browser.clickOnFirstEligibleOf( "hp_input1" , "hp_clicker_1" );
			// toArray sizes the array to the path, so each list element becomes one menu level.
			browser.navigateSubmenusAndClickLastOption( majorPath.toArray( new String[ majorPath.size() ] ) );
		}
	}

}
