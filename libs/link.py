"""Links the app's res/ with the AARs' res/ through Debian's aapt (v1) and gathers the AARs'
classes and their R classes into target/classes, the content of this module's jar.
Also writes com/android/tools/test_config.properties, where Robolectric finds the resources."""
import glob, os, re, shutil, subprocess, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(HERE, 'target')
APP = os.path.normpath(os.path.join(HERE, '..', 'src', 'main'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAR, GEN, CLASSES = (os.path.join(TARGET, d) for d in ('aar', 'gen', 'classes'))


def rewrite_values(text):
    """aapt v1 knows no <id>, <macro>, percent dimens, or formats on android: attrs in styleables."""
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]*)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)


def unpack():
    packages, res_dirs, jars = [], [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        out = os.path.join(AAR, os.path.basename(aar)[:-4])
        zipfile.ZipFile(aar).extractall(out)
        jars += [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        res = os.path.join(out, 'res')
        if not os.path.isdir(res):
            continue
        for folder in glob.glob(os.path.join(res, '*-v[0-9]*')):
            if int(re.search(r'-v(\d+)', folder).group(1)) >= 30:
                shutil.rmtree(folder)
        files = glob.glob(os.path.join(res, '*', '*.xml'))
        macros = {}
        for f in files:
            for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f).read()):
                macros[name] = value
        for f in files:
            text = open(f).read()
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                new = rewrite_values(new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(f, 'w').write(new)
        res_dirs.append(res)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return packages, res_dirs, jars


def lstar_apk():
    """core 1.9.0 names android:attr/lStar, which the API-29 framework lacks: a package "android"
    that declares it under its id in android-all 15."""
    root = os.path.join(TARGET, 'lstar')
    os.makedirs(os.path.join(root, 'res', 'values'), exist_ok=True)
    open(os.path.join(root, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(root, 'res', 'values', 'values.xml'), 'w').write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(root, 'lstar.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(root, 'AndroidManifest.xml'),
                    '-S', os.path.join(root, 'res'), '-F', apk], check=True)
    return apk


def main():
    shutil.rmtree(AAR, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs, jars = unpack()
    manifest = os.path.join(APP, 'AndroidManifest.xml')
    resources = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-I', lstar_apk(), '-S', os.path.join(APP, 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['--extra-packages', ':'.join(packages), '-J', GEN, '-F', resources,
                '--output-text-symbols', GEN]
    result = subprocess.run(command, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if '0x01010647' not in l]
    print('\n'.join(errors))
    if result.returncode:
        raise SystemExit('aapt failed')
    sources = [f for f in glob.glob(os.path.join(GEN, '**', 'R.java'), recursive=True)
               if not f.endswith(os.path.join('com', 'example', 'reviveapp', 'R.java'))]
    subprocess.run(['javac', '-nowarn', '-d', CLASSES] + sources, check=True)
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(CLASSES, [n for n in z.namelist()
                                   if n.endswith('.class') or n.endswith('.kotlin_module')])
    config = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\n'
                            'android_custom_package=com.example.reviveapp\n' % (manifest, resources))


main()
