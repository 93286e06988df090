#!/bin/sh -e
# Builds the app with Debian's aapt, then starts and tests it under Robolectric.
B=build C=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]" -types jar aar bundle
for a in $B/lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id name=/<item type="id" name=/' $B/lib/*/res/values/values.xml
mkdir -p $B/gen $B/com/android/tools
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -I $B/lib/android-all* -A src/main/assets -A $C/assets \
  -S src/main/res -S $C/res $(printf ' -S %s' $B/lib/*/res) -J $B/gen -F $B/app.ap_ --custom-package com.getcapacitor.android \
  --extra-packages $(grep -ho 'package="[^"]*' $B/lib/*/AndroidManifest.xml | cut -c10- | paste -sd:)
CP=$B:$(ls $B/lib/*.jar $B/lib/*/classes.jar | paste -sd:)
javac -nowarn -d $B -cp $CP $(find src $C/java $B/gen -name '*.java')
echo android_resource_apk=$B/app.ap_ > $B/com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.sybenor.escape.MainActivityTest
