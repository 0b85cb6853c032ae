package com.adventnet.san.utils;

public class SmCliUtil
{
}
