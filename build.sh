# Does what Maven can't (AARs, resources, Capacitor), then runs the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $C/res -o c.zip
for a in dependency/*.aar; do
  unzip -qo $a -d $a.d
  unzip -qo $a.d/classes.jar -d classes
  [ ! -d $a.d/res ] || aapt2 compile --dir $a.d/res -o $a.zip
  P=$P:$(grep -o 'package="[^"]*' $a.d/AndroidManifest.xml | cut -c10-)
done
aapt2 link -o app.apk --version-code 1 --version-name 1.0 -I dependency/android-all* --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets \
  -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} *.zip dependency/*.zip
javac -d classes -cp "classes:dependency/*" $(find $C/java gen -name '*.java')
cd .. && mvn test
