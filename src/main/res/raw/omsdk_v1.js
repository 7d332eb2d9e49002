/* Open Measurement service script of the ad SDK: the IAB script is not shipped in this build, so sessions run without it. */
