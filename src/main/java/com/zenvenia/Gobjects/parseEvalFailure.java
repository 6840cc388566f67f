package com.zenvenia.Gobjects;

//  Thrown when an expression cannot be evaluated.
public class parseEvalFailure extends Exception
{
}
