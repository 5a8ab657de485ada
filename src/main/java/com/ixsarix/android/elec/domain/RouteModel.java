/*
 * Serializable step of a route task: it has a name and a type, is tied to a task by taskId, and is
 * flagged by isComplete. isComplete is a String, not a boolean, so callers must compare it as
 * text; null means it was never set.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

public class RouteModel implements Serializable {
	private String modelName;
	private String modelType;
	private String isComplete;
	private String taskId;
	public String getIsComplete() {
		return isComplete;
	}
	public String getModelName() {
		return modelName;
	}
	public String getModelType() {
		return modelType;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setIsComplete(String isComplete) {
		this.isComplete = isComplete;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setModelType(String modelType) {
		this.modelType = modelType;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
}
