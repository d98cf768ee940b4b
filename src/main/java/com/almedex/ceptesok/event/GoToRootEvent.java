/*
 * Carries a page index fixed at construction, with no range check.
 */
package com.almedex.ceptesok.event;

public class GoToRootEvent
{
     private int pageIndex;

     public GoToRootEvent(int pageIndex)
     {
          this.pageIndex = pageIndex;
     }

     public int getPageIndex()
     {
          return pageIndex;
     }
}
