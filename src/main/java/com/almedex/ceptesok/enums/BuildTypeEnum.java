/*
 * Lists three build kinds by integer code. getCurrentBuildType hard-codes code 1 and resolves it
 * through parse, which yields MARKET.
 */
package com.almedex.ceptesok.enums;

public enum BuildTypeEnum
{
     DEVELOP(0),
     MARKET(1),
     SELCUK(2);

     private int code;

     BuildTypeEnum(int code)
     {
          this.code = code;
     }

     public static BuildTypeEnum getCurrentBuildType()
     {
          return parse(1);
     }

     /**
      * Returns null for a code no constant has.
      */
     private static BuildTypeEnum parse(int code)
     {
          for(BuildTypeEnum bte: values())
               if(bte.getCode() == code)
                    return bte;
          return null;
     }

     public int getCode()
     {
          return code;
     }
}
