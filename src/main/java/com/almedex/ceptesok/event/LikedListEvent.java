/*
 * Carries a list of product id models. The constructor keeps the caller's list reference, so later
 * changes to that list show through getProIdModel.
 */
package com.almedex.ceptesok.event;

import com.almedex.ceptesok.network.model.ProIdModel;

import java.util.List;

public class LikedListEvent
{
     private List<ProIdModel> proIdModel;

     public LikedListEvent(List<ProIdModel> proIdModel)
     {
          this.proIdModel = proIdModel;
     }

     public List<ProIdModel> getProIdModel()
     {
          return proIdModel;
     }
}
