#!/bin/bash
# Builds the app with Debian's aapt and runs its Robolectric test.
set -e
dpkg -s aapt ivy &>/dev/null || { apt-get update; apt-get install -y aapt ivy; }
npm ci
B=build C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
for a in $B/lib/*.aar; do unzip -qod ${a%.aar} $a; done
sed -i 's/<id name=/<item type="id" name=/' $B/lib/*/res/values/values.xml
P=$(sed -nE 's/.*package="([^"]+)".*/\1/p' $B/lib/*/AndroidManifest.xml | paste -sd:)
mkdir -p $B/gen $B/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf ' -S %s' src/main/res $C/res $B/lib/*/res) \
  -A src/main/assets -A $C/assets -I $B/lib/android-all-*.jar -F $B/app.ap_ -J $B/gen \
  --custom-package com.getcapacitor.android --extra-packages $P
echo android_resource_apk=$PWD/$B/app.ap_ > $B/classes/com/android/tools/test_config.properties
J=$(echo $B/lib/*.jar $B/lib/*/classes.jar $B/classes | tr ' ' :)
javac -d $B/classes -cp $J $(find src/*/java $C/java $B/gen -name '*.java')
java -cp $J org.junit.runner.JUnitCore app.dravanex.MainActivityTest
