/*
 * Carries the index of a bottom navigation tab, fixed at construction and never range-checked
 * here.
 */
package com.almedex.ceptesok.event;

public class BottomNavigationSelectEvent
{
     private int bottomNavigationIndex;

     public BottomNavigationSelectEvent(int bottomNavigationIndex)
     {
          this.bottomNavigationIndex = bottomNavigationIndex;
     }

     public int getBottomNavigationIndex()
     {
          return bottomNavigationIndex;
     }
}
