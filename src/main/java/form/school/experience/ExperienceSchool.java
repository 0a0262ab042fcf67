/*
 * Base for filling each school's job-posting details form. A subclass's fillInJobDetails calls
 * navigateToMajors first, which presses Continue, stops with an exception on validation errors,
 * and opens the last Details link until the major menu is visible. The do* helpers then fill
 * standard fields on that page, all through the browser and majors given to the constructor.
 */
package form.school.experience;

import navigation.Browser;

import org.openqa.selenium.By;

import problems.MissingRequiredFieldsException;

public abstract class ExperienceSchool {

	private Browser browser;
	private String[] majors;

	protected ExperienceSchool(Browser browser, String[] majors) {
		this.browser = browser;
		this.majors = majors;
	}

	public abstract void fillInJobDetails();

	public void doWorkAuthorizationStatus() {
		browser.attemptToChooseFromMenuIfExistent(By.id("requiredCitizenshipStatus"), "Include all candidates");
	}

	public void doStudentStatus() {
		browser.attemptToChooseFromMenuIfExistent(By.id("requiredStudentStatus"), "Senior");
	}

	public void doDegrees(String[] degrees) {
		browser.chooseFromMenu(By.id("requiredDegree"), degrees);
	}

	public void doMajors() {
		// The literal "all" in the first slot selects every major; any other array is passed on as
		// the list of majors. An empty array throws ArrayIndexOutOfBoundsException here.
		if (majors[0].equals("all")) {
			browser.chooseAllFromMenu(By.id("requiredMajor"));
		} else {
			browser.chooseFromMenu(By.id("requiredMajor"), majors);
		}
	}

	public void proceedToSecondPage() {
		browser.click(By.linkText("Continue"));
		// An inputError element after Continue means the first page still had unfilled required
		// fields, so the current URL goes into the exception.
		if (browser.isExistent(By.className("inputError"))) {
			throw new MissingRequiredFieldsException(browser.getCurrentUrl());
		}
	}

	public void navigateToMajors() {
		proceedToSecondPage();
		// [last()] takes the final link whose text contains Details, which is the section the note
		// below calls "Modify details".
		String xpath = "(//a[text()[contains(.,'Details')]])[last()]";
		browser.waitForElementToBeVisible(By.xpath(xpath), Browser.TIME_OUT_IN_SECONDS);
		browser.click(By.xpath(xpath)); // "Modify details" section in first "edit posting" page
		// Waiting for requiredMajor here lets doMajors run right after without its menu being
		// absent.
		browser.waitForElementToBeVisible(By.id("requiredMajor"), Browser.TIME_OUT_IN_SECONDS);
	}

}
