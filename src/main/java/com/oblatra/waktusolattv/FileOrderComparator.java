/*
 * Lets one Comparator object stand for three file-ordering rules defined in other activities,
 * choosing one by the integer fixed at construction. Both arguments are cast to File, so other
 * element types throw ClassCastException.
 */
package com.oblatra.waktusolattv;

import java.io.File;
import java.util.Comparator;

// Compares two files with the comparison chosen by sortKind.
public final class FileOrderComparator
  implements Comparator
{
  public final int sortKind;
  
  public FileOrderComparator(int sortKind)
  {
    this.sortKind = sortKind;
  }
  
  @Override
  public final int compare(Object obj, Object obj2) {
      int sortKind = this.sortKind;
      switch (sortKind) {
          case 0:
              return AdminBannerActivity.compareFileNames(((File) obj), ((File) obj2));
          case 1:
              return AdminVideoNewActivity.compareFilesByName(((File) obj)
        					  ,((File) obj2));
          // Every sortKind other than 0 or 1, including negative values, uses this rule.
          default:
              return BannerActivity.compareFileNames(((File) obj), ((File) obj2));
      }
    }


}
