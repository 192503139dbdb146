/*
 * Plain holder with no logic: each getter returns whatever its setter last stored, or null if it
 * was never set.
 */
package com.elneren.Anatomy;

/**
 * One row of the chapter list: the chapter's name ("Chapter N") and its description.
 */
public class Trivia {
	private String riddleTypeName;
	private String riddleTypeDescrption;

	public String getRiddleTypeName() {
		return riddleTypeName;
	}

	public void setRiddleTypeName(String riddleTypeName) {
		this.riddleTypeName = riddleTypeName;
	}

	public String getRiddleTypeDescrption() {
		return riddleTypeDescrption;
	}

	public void setRiddleTypeDescrption(String riddleTypeDescrption) {
		this.riddleTypeDescrption = riddleTypeDescrption;
	}
}
