/*
 * Gives test code access to a mobile Opera driver's runner, settings and scope services through
 * the TestDriver interface, while keeping normal driver behaviour. Each constructor passes
 * straight to the superclass, and isRunning uses the runner when one exists.
 */
package com.opera.core.systems.testing.drivers;

import com.opera.core.systems.OperaMobileDriver;
import com.opera.core.systems.OperaSettings;
import com.opera.core.systems.ScopeServices;
import com.opera.core.systems.runner.interfaces.OperaRunner;
import com.opera.core.systems.scope.exceptions.ResponseNotReceivedException;

import org.openqa.selenium.Capabilities;

public class TestOperaMobileDriver extends OperaMobileDriver implements TestDriver {

	public TestOperaMobileDriver() {
		super();
	}

	public TestOperaMobileDriver(Capabilities capabilities) {
		super(capabilities);
	}

	public TestOperaMobileDriver(OperaSettings settings) {
		super(settings);
	}

	@Override
	public boolean isRunning() {
		// With no runner, liveness is judged only by whether the scope connection is up.
		return runner != null ? runner.isOperaRunning() : getScopeServices().isConnected();
	}

	@Override
	public OperaRunner getRunner() {
		return runner;
	}

	@Override
	public OperaSettings getSettings() {
		return settings;
	}

	@Override
	public ScopeServices getServices() {
		return getScopeServices();
	}

	@Override
	public void waitForLoadToComplete() throws ResponseNotReceivedException {
		super.waitForLoadToComplete();
	}
}
