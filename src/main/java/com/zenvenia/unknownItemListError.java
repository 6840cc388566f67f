/*
 * Checked exception that carries the unrecognized item-list number both in its message and in the
 * public unknownItemList field.
 */
package com.zenvenia;

public class unknownItemListError extends Exception
{
    public int unknownItemList;
    
    public unknownItemListError(int offendingItemList)
    {
      super("No such itemList #" + offendingItemList);
      unknownItemList = offendingItemList;
    }
}
