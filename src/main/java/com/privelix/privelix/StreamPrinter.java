/*
 * Writes each streamed string to standard output, adding no newline.
 */
package com.privelix.privelix;

class StreamPrinter extends Stream 
{
  public StreamPrinter()
  {
  }

  @Override
  public void stream(String s)
  {
    System.out.print(s);
  }

}
