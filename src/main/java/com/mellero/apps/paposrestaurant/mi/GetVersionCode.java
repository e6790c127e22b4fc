/*
 * Prints the fixed version string 1.0.0 when run as a program.
 */
package com.mellero.apps.paposrestaurant.mi;

public class GetVersionCode {

	public GetVersionCode()
	{}
	
	public static void main(String[] args) {
		System.out.println("1.0.0");
	}

}
