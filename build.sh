#!/bin/sh
# Builds the app, then starts MainActivity under Robolectric in its test.
set -e
npm ci
java -jar /usr/share/java/ivy.jar -retrieve "target/libs/[artifact]-[revision].[ext]"
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S $cap/res" pkgs=
mkdir -p target/r target/aar
for aar in target/libs/*.aar; do
  d=target/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  cp $d/classes.jar $d.jar
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
cp target/aar/*.jar target/libs
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m -J target/r -M src/main/AndroidManifest.xml $res --auto-add-overlay --custom-package com.getcapacitor.android \
  --extra-packages ${pkgs#:} -I target/libs/android-all-*.jar -F target/app.ap_ -A src/main/assets -A $cap/assets
javac -d target/classes -cp "target/libs/*" $(find src/main/java $cap/java target/r -name '*.java')
javac -d target/test-classes -cp "target/classes:target/libs/*" $(find src/test/java -name '*.java')
java -cp "target/test-classes:target/classes:src/test/resources:target/libs/*" org.junit.runner.JUnitCore com.draravo.app.MainActivityTest
