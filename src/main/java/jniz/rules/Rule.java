/*
 * Base for rules: stores a label and an error message, and starts enabled with an empty suffix;
 * the other fields keep their Java defaults.
 */
package jniz.rules;

public abstract class Rule
{
	public String label;
	public String errorMessage;
	public int messageIdx, messageIdx2, messageIdx3, messageIdx4;
	public String errorSuffix;
	public boolean enable, prev, next;

	public Rule(String label, String errorMessage)
	{
		this.label = label;
		this.errorMessage = errorMessage;
		this.errorSuffix = "";
		this.enable = true;
	}
	
	public String getErrorMessage()
	{
		return this.errorMessage;
	}

}
