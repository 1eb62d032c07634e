// Stand-in for the host that shows a Customizable's pages; the project only hands it on.
package com.sybase.customization;

public interface CustomizerHost
{
}
