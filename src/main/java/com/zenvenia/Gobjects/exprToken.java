/*
 * A parse token that holds only its type code, fixed at construction.
 */
package com.zenvenia.Gobjects;

class exprToken
{
	// Fields
	private int myTokenType;
	// Constructors
	public exprToken(int theToken)
	{
		myTokenType = theToken;
	}
	// Properties/Methods
	public final int tokenType() 
	{
		return myTokenType;
	}

}
