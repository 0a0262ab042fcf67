/*
 * Builds a TestOperaDriver from the inherited settings and gives it a LocalFileDetector, so files
 * on this machine can be sent for uploads.
 */
package com.opera.core.systems.testing.drivers;

import org.openqa.selenium.remote.LocalFileDetector;

public class TestOperaDriverSupplier extends AbstractTestDriverSupplier {
	@Override
	public TestOperaDriver get() {
		TestOperaDriver driver = new TestOperaDriver(settings);
		driver.setFileDetector(new LocalFileDetector());
		return driver;
	}

	@Override
	public boolean supplies(Class<? extends TestDriver> klass) {
		// Matches the exact class only, so a subclass of TestOperaDriver is not supplied.
		return TestOperaDriver.class.equals(klass);
	}

}
